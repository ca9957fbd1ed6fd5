package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

import java.util.ArrayList;

public class AnnotationDefaultBooleanFieldCheck extends Check {
    private String annotationName = "Test";
    /**
     * Members whose default is true; like falseFields, the spaces are removed when the list is
     * split.
     */
    private String trueFields = "enabled";
    private String falseFields = "alwaysRun, ignoreMissingDependencies, sequential, singleThreaded, skipFailedInvocations";
    
    
    @Override
    public int[] getDefaultTokens() {
        return new int[] { TokenTypes.ANNOTATION_MEMBER_VALUE_PAIR };
    }

    @Override
    public void visitToken(DetailAST annotationMemberPair) {
        // Runs once per name=value pair; the parent is the annotation, and its first IDENT is the
        // annotation's simple name.
        // A qualified name such as @org.testng.annotations.Test has no IDENT child and is not matched.
        DetailAST name = annotationMemberPair.getParent().findFirstToken(TokenTypes.IDENT);
        if (name != null && name.getText().equals(annotationName)) {
            // The lists are rebuilt on every visit, so the values read are whatever the setters
            // last stored.
            ArrayList<String> falseField = AnnotationProcessHelper.getListFromString(falseFields);
            ArrayList<String> trueField = AnnotationProcessHelper.getListFromString(trueFields);
            String fieldName = annotationMemberPair.findFirstToken(TokenTypes.IDENT).getText();
            boolean isInFalseList = falseField.contains(fieldName);
            boolean isInTrueList = trueField.contains(fieldName);
            if(isInFalseList || isInTrueList) {
                DetailAST fieldExp = annotationMemberPair.findFirstToken(TokenTypes.EXPR);
                // Boolean.parseBoolean yields true only for the node text "true", in any case;
                // every other expression text counts as false.
                boolean value = Boolean.parseBoolean(fieldExp.getFirstChild().getText() );
                // report fields explicitly set to their default value
                if((isInFalseList && !value) || (isInTrueList && value)) {
                    log(annotationMemberPair.getParent().getLineNo(), "annotationDefaultBooleanValue", "@"+annotationName, "["+fieldName + "]");
                }
            }
        }
    }
    
    public void setAnnotationName(String annotationName) {
        this.annotationName = annotationName;
    }
    
    public void setFalseFields(String falseFields) {
        this.falseFields = falseFields;
    }
    
    public void setTrueFields(String trueFields) {
        this.trueFields = trueFields;
    }
}
