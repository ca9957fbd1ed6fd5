/*
 * Runs AnnotationFieldAsArrayCheck with default properties and expects exactly one report, for a
 * bare groups value on @Test.
 */
package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class AnnotationFieldAsArrayCheckTest {

    @Test
    public void reportsListedMemberWithoutBraces() throws Exception {
        // Only a is expected, and description is not named in its message. The braces on b pass,
        // and the qualified annotation on q is not reported.
        assertEquals(Arrays.asList("2: @Test must write the members [groups] as arrays in braces."),
                CheckerRun.violations(AnnotationFieldAsArrayCheck.class, new String[0],
                        "class A {",
                        "    @Test(groups = \"a\", description = \"d\")",
                        "    void a() {}",
                        "    @Test(groups = {\"a\"})",
                        "    void b() {}",
                        "    @org.testng.annotations.Test(groups = \"a\") void q() {}",
                        "}"));
    }
}
