/*
 * Builds the Checker, TreeWalker and check configuration tree in memory and writes the lines to a
 * temporary file. It audits that file with the same QuickfixRunner.audit the quick-fix runner
 * uses, so tests see the events that runner would act on.
 */
package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.DefaultConfiguration;
import com.puppycrawl.tools.checkstyle.api.AuditEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quickfixrunner.QuickfixRunner;

/**
 * Runs one check through Checkstyle's Checker, configured as a configuration file does, over the
 * given lines, and returns "line: message" for each violation.
 */
final class CheckerRun {

    static List<String> violations(Class<?> check, String[] properties, String... lines) throws Exception {
        DefaultConfiguration checkConfig = new DefaultConfiguration(check.getName());
        // properties is read as name, value pairs, so an odd length throws
        // ArrayIndexOutOfBoundsException on the last name. An empty array leaves the check's
        // defaults.
        for (int i = 0; i < properties.length; i += 2) {
            checkConfig.addAttribute(properties[i], properties[i + 1]);
        }
        DefaultConfiguration treeWalker = new DefaultConfiguration("TreeWalker");
        treeWalker.addChild(checkConfig);
        DefaultConfiguration checkerConfig = new DefaultConfiguration("Checker");
        checkerConfig.addChild(treeWalker);

        File file = File.createTempFile("Input", ".java");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));

        List<String> violations = new ArrayList<>();
        for (AuditEvent event : QuickfixRunner.audit(checkerConfig, Collections.singletonList(file))) {
            // Only the line and message are kept and the column is dropped, so two violations on
            // one line differ only by message.
            violations.add(event.getLine() + ": " + event.getMessage());
        }
        return violations;
    }
}
