/*
 * Configures AnnotationFieldOrderCheck with an explicit member order and checks which @Test
 * annotations break it.
 */
package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AnnotationFieldOrderCheckTest {

    @Test
    public void reportsListedMembersOutOfOrderAndIgnoresUnlistedOnes() throws Exception {
        // In a, enabled, groups and description appear in reverse of the configured order, so it
        // is reported. In b, the unlisted priority and timeOut sit between members but description
        // still precedes groups, so it passes. q, named by its qualified name, is skipped.
        assertEquals(Arrays.asList("2: @Test must have its members in the order [description, groups, enabled]."),
                CheckerRun.violations(AnnotationFieldOrderCheck.class,
                        new String[] { "fields", "description, groups, enabled" },
                        "class A {",
                        "    @Test(enabled = false, groups = {\"a\"}, description = \"d\")",
                        "    void a() {}",
                        "    @Test(priority = 1, description = \"d\", timeOut = 5, groups = {\"a\"})",
                        "    void b() {}",
                        "    @org.testng.annotations.Test(enabled = false, description = \"d\") void q() {}",
                        "}"));
    }
}
