package com.quaderia.lof.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.Level;

/**
 * The mutant vindicator, which ModelCustoumVindicator draws. It holds its arms crossed unless it
 * celebrates.
 */
public class MutantVindicatorEntity extends AbstractIllager {
	public MutantVindicatorEntity(EntityType<? extends MutantVindicatorEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public IllagerArmPose m_6768_() {
		return m_37886_() ? IllagerArmPose.CELEBRATING : IllagerArmPose.CROSSED;
	}
}
