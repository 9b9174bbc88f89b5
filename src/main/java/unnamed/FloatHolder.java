// A mutable float captured by a lambda (Kotlin's Ref.FloatRef under the name VideoSettingsContent kind 13 reads).
package unnamed;

public final class FloatHolder {
    public float value;
}
