/*
 * Holds static helpers shared by the checks and the quick fix. Two string parsers read the "@Name"
 * and "[list]" parts back out of a marker message. getListFromString turns a comma-separated
 * property into a list, and the DetailAST overload collects an annotation's member names in source
 * order.
 */
package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

import java.util.ArrayList;

public final class AnnotationProcessHelper {
    public static String getAnnotationName(String message) {
        int annotStart = message.indexOf("@");
        // The end index is the first space after "@". For example, in "x @Test has [a]" annotStart
        // is 2 and the space is 5 further on, which gives "Test"; a space must follow the name.
        return message.substring(annotStart + 1, annotStart + message.substring(annotStart).indexOf(" "));
    }

    public static String getFieldNames(String message) {
        // This takes the text between the first "[" and the first "]", so the list itself must not
        // contain "]".
        return message.substring(message.indexOf("[") + 1, message.indexOf("]"));
    }

    public static ArrayList<String> getListFromString(String commaSeparatedList) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!commaSeparatedList.isEmpty()) {
            // Every space is removed, not only those around commas: "a, b" gives [a, b]. Empty
            // input gives an empty list instead of [""].
            String[] array = commaSeparatedList.replace(" ", "").split(",");
            for (int i = 0; i < array.length; i++) {
                arrayList.add(array[i]);
            }
            return arrayList;
        } else {
            return arrayList;
        }

    }

    static ArrayList<String> getFieldNames(DetailAST annotation) {
        ArrayList<String> fieldNames = new ArrayList<>();
        DetailAST firstFieldPair = annotation.findFirstToken(TokenTypes.ANNOTATION_MEMBER_VALUE_PAIR);
        if (firstFieldPair != null) {
            fieldNames.add(firstFieldPair.findFirstToken(TokenTypes.IDENT).getText());
            // Sibling nodes also include comma and parenthesis tokens, so only member pairs are
            // taken.
            for (DetailAST sibling = firstFieldPair.getNextSibling(); sibling != null; sibling = sibling
                    .getNextSibling()) {
                if (sibling.getType() == TokenTypes.ANNOTATION_MEMBER_VALUE_PAIR) {
                    fieldNames.add(sibling.findFirstToken(TokenTypes.IDENT).getText());
                }
            }
            return fieldNames;
        } else {
            return fieldNames;
        }
    }

}
