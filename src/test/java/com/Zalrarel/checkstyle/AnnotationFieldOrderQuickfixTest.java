package com.Zalrarel.checkstyle;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import quickfixrunner.QuickfixRunner;

public class AnnotationFieldOrderQuickfixTest {

    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so the file that is
     * rewritten in place never carries over between runs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reordersListedMembersAndKeepsUnlistedOnesInTheirSlots() throws Exception {
        File file = folder.newFile("Input.java");
        Files.write(file.toPath(), String.join("\n",
                "class Input {",
                "    @Test(groups = {\"a\"}, priority = 1, description = \"d\", enabled = false)",
                "    void a() {}",
                "    @Test(enabled = true, description = \"e\")",
                "    void b() {}",
                "    @Test(description = \"f\", groups = {\"b\"})",
                "    void c() {}",
                "    @org.testng.annotations.Test(enabled = true, description = \"q\") void q() {}",
                "}").getBytes(StandardCharsets.UTF_8));

        // Arguments follow the runner's usage: the configuration first, then the files to fix. The
        // runner returns only after writing the fixes back.
        QuickfixRunner.main(new String[] { "checkstyle.xml", file.getPath() });

        // In a, the listed members fill the slots they already held (first, third, fourth) in
        // configured order, so groups and description swap while priority stays second. b gains
        // description first, c is already ordered, and q, qualified, is left exactly as written.
        assertEquals(String.join("\n",
                "class Input {",
                "    @Test(description = \"d\", priority = 1, groups = {\"a\"}, enabled = false)",
                "    void a() {}",
                "    @Test(description = \"e\", enabled = true)",
                "    void b() {}",
                "    @Test(description = \"f\", groups = {\"b\"})",
                "    void c() {}",
                "    @org.testng.annotations.Test(enabled = true, description = \"q\") void q() {}",
                "}"), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
