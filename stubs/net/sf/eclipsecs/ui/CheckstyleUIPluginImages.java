package net.sf.eclipsecs.ui;

import org.eclipse.swt.graphics.Image;

/**
 * Plain stand-in for the eclipse-cs image registry. Images belong to Eclipse's UI, which is not
 * rebuilt here and has no display, so no image is ever loaded.
 */
public final class CheckstyleUIPluginImages {
    public static final String CORRECTION_CHANGE = "correction_change";

    public static Image getImage(String key) {
        return null;
    }
}
