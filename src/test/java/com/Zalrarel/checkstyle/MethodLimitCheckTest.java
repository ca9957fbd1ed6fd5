/*
 * Runs MethodLimitCheck with max set to 2 over two classes and expects one report.
 */
package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MethodLimitCheckTest {

    @Test
    public void reportsClassWithMoreThanMaxMethods() throws Exception {
        assertEquals(Arrays.asList("1: Too many methods: at most 2 are allowed."),
                CheckerRun.violations(MethodLimitCheck.class, new String[] { "max", "2" },
                        "class Over {",
                        "    void a() {}",
                        "    void b() {}",
                        "    void c() {}",
                        "}",
                        "class AtMax {",
                        "    void a() {}",
                        "    void b() {}",
                        "}"));
    }
}
