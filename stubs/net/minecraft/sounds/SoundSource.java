// Stand-in for the game's SoundSource: the volume group a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL
}
