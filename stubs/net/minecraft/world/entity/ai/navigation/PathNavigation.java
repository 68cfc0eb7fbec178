// Stand-in for the game's PathNavigation: walks the mob straight toward the entity it was sent to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Entity destination;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void moveTo(Entity entity, double speedModifier) {
        destination = entity;
        this.speedModifier = speedModifier;
    }

    public void m_26573_() {
        destination = null;
    }

    /** Sets the mob's horizontal motion toward the destination at its movement speed; within a block it has arrived. */
    public void tick() {
        if (destination == null) {
            return;
        }
        Vec3 way = destination.m_20182_().m_82549_(mob.m_20182_().m_82490_(-1));
        double distance = way.m_165924_();
        if (distance < 1) {
            destination = null;
            return;
        }
        double speed = speedModifier * mob.getAttributeValue(Attributes.f_22279_) / distance;
        mob.m_20334_(way.f_82479_ * speed, mob.m_20184_().f_82480_, way.f_82481_ * speed);
    }
}
