// Stand-in for Minecraft's AbstractIllager: an illager that celebrates and answers its arm pose.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Entity {
	private boolean celebrating;

	protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
		super(type, level);
	}

	public boolean m_37886_() {
		return celebrating;
	}

	public void m_37899_(boolean celebrating) {
		this.celebrating = celebrating;
	}

	public abstract IllagerArmPose m_6768_();

	public enum IllagerArmPose {
		CROSSED, CELEBRATING
	}
}
