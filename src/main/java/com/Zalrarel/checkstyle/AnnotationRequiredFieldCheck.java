/*
 * Reports an annotation matching annotationName that lacks one or more required members, and the
 * message lists those that are missing. An annotation with no members at all, such as a bare
 * @Test, reports every required name.
 */
package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

import java.util.ArrayList;

public class AnnotationRequiredFieldCheck extends Check {
    private String annotationName = "Test";
    private String requiredFields = "description";

    @Override
    public int[] getDefaultTokens() {
        return new int[] { TokenTypes.ANNOTATION };
    }

    @Override
    public void visitToken(DetailAST annotation) {
        // A qualified name such as @org.testng.annotations.Test has no IDENT child and is not matched.
        DetailAST name = annotation.findFirstToken(TokenTypes.IDENT);
        if (name != null && name.getText().equals(annotationName)) {
            ArrayList<String> fieldList = AnnotationProcessHelper.getFieldNames(annotation);
            ArrayList<String> requiredList = AnnotationProcessHelper.getListFromString(requiredFields);
            if (!fieldList.containsAll(requiredList)) {
                // requiredList is built fresh on each visit, so removing the present names leaves
                // only the missing ones. For example, required "description, groups" with (groups)
                // present gives "[description]".
                for (String fieldName : fieldList) {
                    requiredList.remove(fieldName);
                }
                log(annotation.getLineNo(), "annotationRequiredField", "@" + annotationName,
                        requiredList.toString());
            }
        }
    }

    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }

    public void setRequiredFields(String requiredFields) {
        this.requiredFields = requiredFields;
    }
}
