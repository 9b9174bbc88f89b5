/*
 * Commands to start or stop input and to show or hide the keyboard.
 */
package unnamed;

public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
