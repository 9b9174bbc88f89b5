// One running scroll of a scrollable (VideoSettingsContent kind 13): the ScrollLogic it scrolls through.
package unnamed;

public final class ScrollSession {
    public final ScrollLogic logic;

    public ScrollSession(ScrollLogic logic) {
        this.logic = logic;
    }
}
