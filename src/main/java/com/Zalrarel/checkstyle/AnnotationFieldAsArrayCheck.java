/*
 * Flags members that must be written in array form but are given a single bare value. For each
 * name=value pair whose enclosing annotation's simple name equals annotationName, the member is
 * looked up in arrayFields. The pair is logged when it has no braced array initializer.
 */
package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

import java.util.ArrayList;

public class AnnotationFieldAsArrayCheck extends Check {
    private String annotationName = "Test";
    private String arrayFields = "dependsOnGroups, dependsOnMethods, expectedExceptions, groups, parameters";
    
    
    @Override
    public int[] getDefaultTokens() {
        return new int[] { TokenTypes.ANNOTATION_MEMBER_VALUE_PAIR };
    }

    @Override
    public void visitToken(DetailAST annotationMemberPair) {
        // A qualified name such as @org.testng.annotations.Test has no IDENT child and is not matched.
        DetailAST name = annotationMemberPair.getParent().findFirstToken(TokenTypes.IDENT);
        if (name != null && name.getText().equals(annotationName)) {
            String fieldName = annotationMemberPair.findFirstToken(TokenTypes.IDENT).getText();
            ArrayList<String> arrayField = AnnotationProcessHelper.getListFromString(arrayFields);
            // For example, groups = "a" is logged, while groups = {"a"} and an empty {} are not;
            // members not in the list are never logged.
            if(arrayField.contains(fieldName) && annotationMemberPair.findFirstToken(TokenTypes.ANNOTATION_ARRAY_INIT) ==  null) {
                log(annotationMemberPair.getParent().getLineNo(), "annotationFieldAsArray", "@"+annotationName, "["+fieldName + "]");
            }

        }
    }
    
    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }
    
    public void setArrayFields(String arrayFields) {
        this.arrayFields = arrayFields;
    }
}
