/*
 * Runs AnnotationDefaultBooleanFieldCheck with no properties over a small class through
 * CheckerRun, and compares the whole list of reported lines and messages.
 */
package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AnnotationDefaultBooleanFieldCheckTest {

    @Test
    public void reportsTrueAndFalseDefaultsOnlyOnTheNamedAnnotation() throws Exception {
        // Only the annotations on a (enabled = true) and b (alwaysRun = false) are expected. The
        // ones on c (the opposite values), d (another annotation name) and q (Test named by its
        // qualified name) must stay silent.
        assertEquals(Arrays.asList(
                "2: @Test sets the members [enabled] to their default value; leave them out.",
                "4: @Test sets the members [alwaysRun] to their default value; leave them out."),
                CheckerRun.violations(AnnotationDefaultBooleanFieldCheck.class, new String[0],
                        "class A {",
                        "    @Test(enabled = true)",
                        "    void a() {}",
                        "    @Test(alwaysRun = false)",
                        "    void b() {}",
                        "    @Test(enabled = false, alwaysRun = true)",
                        "    void c() {}",
                        "    @Other(enabled = true, alwaysRun = false)",
                        "    void d() {}",
                        "    @org.testng.annotations.Test(enabled = true) void q() {}",
                        "}"));
    }
}
