// Stand-in for AndEngine (stubs/): an item of a MenuScene, known to its listener by its id.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends IEntity, ITouchArea {
	int getID();

	float getWidth();

	float getHeight();

	void onSelected();

	void onUnselected();
}
