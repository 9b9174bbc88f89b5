package unnamed;

/**
 * Interface fields are implicitly static and final, so this is a shared constant.
 */
public interface be0 {
   ComposeSlotKeys defaultKeys = ComposeSlotKeys.DEFAULT;

   /** ComposeUiNode.Companion, read (for its null check) just before a layout node is made. */
   androidx.compose.ui.node.ComposeUiNode.Companion c = androidx.compose.ui.node.ComposeUiNode.Companion;
}
