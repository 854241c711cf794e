// Stand-in for AndEngine (stubs/): the entity type as the game names it. Renders nothing.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void attachChild(IEntity pEntity);

	boolean detachSelf();
}
