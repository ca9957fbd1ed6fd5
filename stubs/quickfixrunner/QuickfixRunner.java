package quickfixrunner;

import com.Zalrarel.checkstyle.AnnotationFieldOrderCheck;
import com.Zalrarel.checkstyle.AnnotationFieldOrderQuickfix;
import com.puppycrawl.tools.checkstyle.Checker;
import com.puppycrawl.tools.checkstyle.ConfigurationLoader;
import com.puppycrawl.tools.checkstyle.PropertiesExpander;
import com.puppycrawl.tools.checkstyle.api.AuditEvent;
import com.puppycrawl.tools.checkstyle.api.AuditListener;
import com.puppycrawl.tools.checkstyle.api.CheckstyleException;
import com.puppycrawl.tools.checkstyle.api.Configuration;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

/**
 * Runner that does eclipse-cs's part for AnnotationFieldOrderQuickfix outside Eclipse: runs
 * Checkstyle with the configuration file and the Java files named on the command line, turns each
 * AnnotationFieldOrderCheck violation into a marker on its file and runs the quick fix on it. The
 * files are rewritten in place.
 *
 * Usage: QuickfixRunner checkstyle.xml First.java [Second.java ...]
 */
public final class QuickfixRunner {

    public static void main(String[] args) throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            files.add(new File(args[i]));
        }
        Configuration configuration = ConfigurationLoader.loadConfiguration(args[0],
                new PropertiesExpander(System.getProperties()));
        for (AuditEvent violation : audit(configuration, files)) {
            if (violation.getSourceName().equals(AnnotationFieldOrderCheck.class.getName())) {
                new AnnotationFieldOrderQuickfix().run(marker(violation));
            }
        }
    }

    /** Runs Checkstyle's Checker with the configuration over the files and returns every violation. */
    public static List<AuditEvent> audit(Configuration configuration, List<File> files) throws CheckstyleException {
        final List<AuditEvent> violations = new ArrayList<>();
        Checker checker = new Checker();
        checker.setModuleClassLoader(Checker.class.getClassLoader());
        checker.configure(configuration);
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
                violations.add(event);
            }

            public void addException(AuditEvent event, Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        });
        checker.process(files);
        checker.destroy();
        return violations;
    }

    /** A marker as eclipse-cs makes one for a violation: its message and line, on its file. */
    private static IMarker marker(AuditEvent violation) {
        final IPath location = IPath.fromOSString(new File(violation.getFileName()).getAbsolutePath());
        final IResource resource = (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(),
                new Class<?>[] { IResource.class }, (proxy, method, args) -> {
                    if (method.getName().equals("getLocation")) {
                        return location;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        final Map<String, Object> attributes = new HashMap<>();
        attributes.put(IMarker.MESSAGE, violation.getMessage());
        attributes.put(IMarker.LINE_NUMBER, violation.getLine());
        return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("getResource")) {
                        return resource;
                    }
                    if (method.getName().equals("getAttribute")) {
                        // getAttribute(name, default) answers the default for an attribute that is not set.
                        Object value = attributes.get(args[0]);
                        return value == null && args.length > 1 ? args[1] : value;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
