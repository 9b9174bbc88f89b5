/*
 * Declares a single accessor through which implementers expose a reflective GenericDeclaration.
 */
package unnamed;

import java.lang.reflect.GenericDeclaration;

public interface GenericDeclarationHolder {
    GenericDeclaration getGenericDeclaration();
}
