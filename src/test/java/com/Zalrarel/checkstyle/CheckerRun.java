package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.Checker;
import com.puppycrawl.tools.checkstyle.DefaultConfiguration;
import com.puppycrawl.tools.checkstyle.api.AuditEvent;
import com.puppycrawl.tools.checkstyle.api.AuditListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs one check through Checkstyle's Checker, configured as a configuration file does, over the
 * given lines, and returns "line: message" for each violation.
 */
final class CheckerRun {

    static List<String> violations(Class<?> check, String[] properties, String... lines) throws Exception {
        DefaultConfiguration checkConfig = new DefaultConfiguration(check.getName());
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

        final List<String> violations = new ArrayList<>();
        Checker checker = new Checker();
        checker.setModuleClassLoader(Checker.class.getClassLoader());
        checker.configure(checkerConfig);
        checker.addListener(new AuditListener() {
            public void auditStarted(AuditEvent event) {
            }

            public void auditFinished(AuditEvent event) {
            }

            public void fileStarted(AuditEvent event) {
            }

            public void fileFinished(AuditEvent event) {
            }

            public void addError(AuditEvent event) {
                violations.add(event.getLine() + ": " + event.getMessage());
            }

            public void addException(AuditEvent event, Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        });
        checker.process(Collections.singletonList(file));
        checker.destroy();
        return violations;
    }
}
