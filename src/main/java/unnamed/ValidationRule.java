// A rule a parsed value must follow; describe() gives the text used when it is broken.
package unnamed;

public interface ValidationRule {
    String describe();
}
