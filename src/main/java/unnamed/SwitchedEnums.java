package unnamed;

// The enums that EnumSwitchMaps and TypeSwitchMap switch on. Those files name no constant of them (only
// values()), so none is written here; nothing reads the maps.
enum ActionType {
}

enum PointerType {
}

enum SwitchedType {
}
