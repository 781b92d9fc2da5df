package app.levels;

import java.util.Random;

import app.util.Intrinsics;

/**
 * Gets its Random from storage, and a null there fails the check.
 */
public final class RandomLevel extends Level {

	public final RandomStorage storage = new RandomStorage();

	@Override
	public Random getRandom() {
		Object obj = storage.get();
		Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
		return (Random) obj;
	}
}
