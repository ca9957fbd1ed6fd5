/*
 * Configures AnnotationRequiredFieldCheck with two required members and checks it on partial,
 * complete and bare @Test annotations.
 */
package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AnnotationRequiredFieldCheckTest {

    @Test
    public void reportsOnlyMissingRequiredMembersAlsoOnBareAnnotation() throws Exception {
        // a has groups but lacks description; the extra priority plays no part. b has both
        // members. The bare @Test on c lacks both, and the message lists them in configured order.
        // q, named by its qualified name, is not expected.
        assertEquals(Arrays.asList("2: @Test is missing the required members [description].",
                "6: @Test is missing the required members [description, groups]."),
                CheckerRun.violations(AnnotationRequiredFieldCheck.class,
                        new String[] { "requiredFields", "description, groups" },
                        "class A {",
                        "    @Test(groups = {\"g\"}, priority = 1)",
                        "    void a() {}",
                        "    @Test(description = \"d\", groups = {\"g\"})",
                        "    void b() {}",
                        "    @Test",
                        "    void c() {}",
                        "    @org.testng.annotations.Test(groups = {\"g\"}) void q() {}",
                        "}"));
    }
}
