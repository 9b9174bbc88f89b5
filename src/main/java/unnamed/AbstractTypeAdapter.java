/*
 * Abstract JSON adapter base that adds no members; subclasses supply read and write.
 */
package unnamed;

public abstract class AbstractTypeAdapter extends JsonTypeAdapter {
}
