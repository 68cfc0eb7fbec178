// Stand-in for the game's Component: a piece of text, here the translation key the game's language files resolve.
package net.minecraft.network.chat;

public class Component {
    private final String key;

    public Component(String key) {
        this.key = key;
    }

    public String getString() {
        return key;
    }
}
