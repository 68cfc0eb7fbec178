// Stand-in for the game's GameEvent: a named happening in the world, and who caused it.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;

public class GameEvent {
    public static final GameEvent f_238175_ = new GameEvent(), f_223706_ = new GameEvent();

    public record Context(Entity sourceEntity) {
        public static Context m_223717_(Entity entity) {
            return new Context(entity);
        }
    }
}
