package com.Zalrarel.checkstyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.eclipsecs.ui.CheckstyleUIPluginImages;
import net.sf.eclipsecs.ui.quickfixes.AbstractASTResolution;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.graphics.Image;

public class AnnotationFieldOrderQuickfix extends AbstractASTResolution {
    /**
     * Both fields stay empty until run fills them from the marker message.
     */
    private String annotationName = "";
    private List<String> fieldOrder = new ArrayList<String>();

    @Override
    public void run(IMarker marker) {
        String message = "";
        try {
            message = (String) marker.getAttribute(IMarker.MESSAGE);
        } catch (CoreException e) {
            // CoreException is checked, and run cannot declare it, so it is wrapped.
            throw new RuntimeException(e);
        }
        this.annotationName = AnnotationProcessHelper.getAnnotationName(message);
        String fields = AnnotationProcessHelper.getFieldNames(message);
        this.fieldOrder = AnnotationProcessHelper.getListFromString(fields);
        super.run(marker);
    }

    @Override
    protected ASTVisitor handleGetCorrectingASTVisitor(IRegion lineInfo, int markerStartOffset) {
        return new ASTVisitor() {
            public boolean visit(NormalAnnotation annotation) {
                // Only annotations starting on the marker's line are changed. A qualified name is
                // not matched, as in the check.
                if (annotation.isAnnotation()
                        && annotation.getTypeName().getFullyQualifiedName().equals(annotationName)
                        && containsPosition(lineInfo, annotation.getStartPosition())) {
                    // memberPairs is the annotation's live list. reOrderValues returns a separate
                    // list, so clearing the live list leaves the new order intact for the refill.
                    List<MemberValuePair> memberPairs = annotation.values();
                    List<MemberValuePair> reorderedValues = reOrderValues(memberPairs);
                    annotation.values().clear();
                    memberPairs.addAll(reorderedValues);
                }
                return true;
            }
        };
    }

    /**
     * Listed members keep the set of slots they held but are filled in configured order, and
     * unlisted members stay put. Example: order [description, groups, enabled] and pairs (enabled,
     * x, description). This builds the map {2:0, 0:2} and the slots [0, 2]. Slot 0 gets
     * description and slot 2 gets enabled, giving (description, x, enabled).
     */
    public List<MemberValuePair> reOrderValues(List<MemberValuePair> valuePairs) {
        List<MemberValuePair> copies = new ArrayList<MemberValuePair>();
        copies.addAll(valuePairs);
        ArrayList<Integer> indexOfSearchedNames = new ArrayList<>();
        Map<Integer, Integer> indexOrderPairs = new HashMap<>();
        for (int i = 0; i < valuePairs.size(); i++) {
            MemberValuePair memberValuePair = valuePairs.get(i);
            String memberName = memberValuePair.getName().getIdentifier();
            int valueIndex = fieldOrder.indexOf(memberName);
            if (valueIndex > -1) {
                indexOrderPairs.put(valueIndex, i);
                indexOfSearchedNames.add(i);
            }
        }
        ArrayList<Integer> sortedKeys = new ArrayList<Integer>(indexOrderPairs.keySet());
        Collections.sort(sortedKeys);
        for (int i = 0; i < indexOfSearchedNames.size(); i++) {
            copies.set(indexOfSearchedNames.get(i), valuePairs.get(indexOrderPairs.get(sortedKeys.get(i))));
        }
        return copies;
    }

    /**
     * The description, label and image are shown in Eclipse's quick-fix list.
     */
    public String getDescription() {
        return "Change annotation fieldd ordert to.";
    }

    public String getLabel() {
        return "Change annotation fields order.";
    }

    public Image getImage() {
        return CheckstyleUIPluginImages.getImage(CheckstyleUIPluginImages.CORRECTION_CHANGE);
    }

}
