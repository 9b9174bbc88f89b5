package unnamed;

/**
 * Interface fields are implicitly static and final, so this is a shared constant.
 */
public interface be0 {
   ComposeSlotKeys defaultKeys = ComposeSlotKeys.DEFAULT;
}
