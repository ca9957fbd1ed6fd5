/*
 * Checks that the members of a matching annotation appear in the relative order given by fields.
 * The configured names are walked in order and each name's position in the annotation is found.
 * Members missing from the list or from the annotation are ignored.
 */
package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

import java.util.ArrayList;

public class AnnotationFieldOrderCheck extends Check {

    private String annotationName = "Test";
    private String fields = "description, dataProvider, invocationCount, threadPoolSize, groups, enabled";

    @Override
    public int[] getDefaultTokens() {
        return new int[] { TokenTypes.ANNOTATION };
    }

    @Override
    public void visitToken(DetailAST annotation) {
        // A qualified name such as @org.testng.annotations.Test has no IDENT child and is not matched.
        DetailAST name = annotation.findFirstToken(TokenTypes.IDENT);
        if (name != null && name.getText().equals(annotationName)) {
            ArrayList<String> fieldOrder = AnnotationProcessHelper.getListFromString(fields);
            ArrayList<String> fieldList = AnnotationProcessHelper.getFieldNames(annotation);
            int lastIndex = 0;
            int currentIndex = 0;
            // Example: fields "a, b, c" and an annotation (c=1, a=2). Here a is found at index 1,
            // so lastIndex becomes 1. Then b is absent. Then c is at 0, which is below 1, so a log
            // is made. Each out-of-order name logs again, because lastIndex is not moved on a
            // miss.
            for(int i = 0; i< fieldOrder.size(); i++) {
                currentIndex = fieldList.indexOf(fieldOrder.get(i));
                if(currentIndex > -1) {
                    if(lastIndex > currentIndex) {
                        // fieldOrder.toString() gives "[a, b, c]", and the quickfix reads this
                        // back between the brackets.
                        log(annotation.getLineNo(), "annotationFieldOrder", "@"+annotationName, fieldOrder.toString());
                    }else {
                        lastIndex = currentIndex;
                    }
                }
            }
        }
    }

    

    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }
    

    public void setFields(String fields) {
        this.fields = fields;
    }

}
