package com.Zalrarel.checkstyle;

import com.puppycrawl.tools.checkstyle.api.Check;
import com.puppycrawl.tools.checkstyle.api.DetailAST;
import com.puppycrawl.tools.checkstyle.api.TokenTypes;

public class MethodLimitCheck extends Check {
    /**
     * Defines the default for maximum number of methods
     */
    private int max = 30;

    /**
     * Returns the tokens visited by default: class and interface definitions.
     * 
     * @see com.puppycrawl.tools.checkstyle.api.Check#getDefaultTokens()
     */
    @Override
    public int[] getDefaultTokens() {
        return new int[] { TokenTypes.CLASS_DEF, TokenTypes.INTERFACE_DEF };
    }

    /**
     * Sets the maximum number of methods.
     *
     * @param limit the new maximum value
     */
    public void setMax(int limit) {
        this.max = limit;
    }

    /* (non-Javadoc)
     * @see com.puppycrawl.tools.checkstyle.api.Check#visitToken(com.puppycrawl.tools.checkstyle.api.DetailAST)
     */
    @Override
    public void visitToken(DetailAST ast) {
        // Class and interface definitions always have an OBJBLOCK.
        DetailAST objBlock = ast.findFirstToken(TokenTypes.OBJBLOCK);
        // Counts only methods declared directly in this body. Constructors and methods of nested
        // types are not included.
        int methodDefs = objBlock.getChildCount(TokenTypes.METHOD_DEF);

        // The limit is inclusive: exactly max methods passes.
        if (methodDefs > max) {
            // Show a message
            log(ast.getLineNo(), "methodlimit", max);
        }
    }

}
