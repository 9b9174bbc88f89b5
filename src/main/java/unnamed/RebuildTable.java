// The change callback a settings list row takes (StreamSettingsContent casts its remembered ToggleCallback to it): a one-argument function, the same contract as ValueFunction.
package unnamed;

public interface RebuildTable extends ValueFunction {
}
