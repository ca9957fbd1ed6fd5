package net.sf.eclipsecs.ui.quickfixes;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

/**
 * Stand-in for the eclipse-cs base class of quick fixes, which no registry serves. It does the same
 * part outside Eclipse: parses the marker's file, lets the fix's visitor change the AST and writes
 * the rewritten text back to the file.
 */
public abstract class AbstractASTResolution {

    public void run(IMarker marker) {
        File file = marker.getResource().getLocation().toFile();
        try {
            Document document = new Document(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
            parser.setKind(ASTParser.K_COMPILATION_UNIT);
            parser.setSource(document.get().toCharArray());
            CompilationUnit unit = (CompilationUnit) parser.createAST(null);
            unit.recordModifications();

            // IMarker.LINE_NUMBER counts from 1, the document's lines from 0.
            IRegion lineInfo = document.getLineInformation(marker.getAttribute(IMarker.LINE_NUMBER, 1) - 1);
            int markerStart = marker.getAttribute(IMarker.CHAR_START, lineInfo.getOffset());
            unit.accept(handleGetCorrectingASTVisitor(lineInfo, markerStart));

            unit.rewrite(document, null).apply(document);
            Files.write(file.toPath(), document.get().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract ASTVisitor handleGetCorrectingASTVisitor(IRegion lineInfo, int markerStartOffset);

    protected boolean containsPosition(IRegion region, int position) {
        return position >= region.getOffset() && position < region.getOffset() + region.getLength();
    }
}
