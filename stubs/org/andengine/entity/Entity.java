// Stand-in for AndEngine (stubs/): a node of the scene graph with position, scale, colour,
// children, entity modifiers and update handlers, all run in game time. Drawing only walks the
// graph (preDraw hooks, GLState matrix); nothing reaches a screen.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	private float mScale = 1;
	private boolean mVisible = true;
	private Color mColor = Color.WHITE;
	private float mAlpha = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public Color getColor() {
		return this.mColor;
	}

	public void setColor(final Color pColor) {
		this.mColor = pColor;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mColor = new Color(pRed, pGreen, pBlue);
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	/**
	 * Nothing is held on a GPU, so there is nothing to free.
	 */
	public void dispose() {
	}

	// ---------------------------------------------
	// Children
	// ---------------------------------------------

	public boolean hasParent() {
		return this.mParent != null;
	}

	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		if (child.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		child.mParent = this;
		this.mChildren.add(child);
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			((Entity) pEntity).mParent = null;
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for (final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	// ---------------------------------------------
	// Modifiers and update handlers
	// ---------------------------------------------

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	/**
	 * Entity modifiers, then update handlers, then children. Each runs on a copy of its list, and
	 * only while it is still registered, so handlers may add, remove or detach as they go.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// ---------------------------------------------
	// Drawing (no renderer: only the traversal and its hooks)
	// ---------------------------------------------

	public void onDraw(final GLState pGLState, final Camera pCamera) {
		if (!this.mVisible) {
			return;
		}
		pGLState.pushModelViewGLMatrix();
		pGLState.translateModelViewGLMatrixf(this.mX, this.mY, 0);
		this.preDraw(pGLState, pCamera);
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			child.onDraw(pGLState, pCamera);
		}
		pGLState.popModelViewGLMatrix();
	}

	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	// ---------------------------------------------
	// Coordinates: each entity scales about its centre
	// ---------------------------------------------

	/**
	 * The point given in this entity's own coordinates, in the coordinates of the topmost parent.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			final float centerX = entity.getWidth() / 2;
			final float centerY = entity.getHeight() / 2;
			x = entity.mX + centerX + (x - centerX) * entity.mScale;
			y = entity.mY + centerY + (y - centerY) * entity.mScale;
		}
		return new float[] { x, y };
	}
}
