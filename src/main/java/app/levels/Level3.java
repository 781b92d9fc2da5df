package app.levels;

import java.io.Serializable;

import app.common.ViewModelOwner;
import app.platform.LevelFactory;

/**
 * current is built once, when the class is initialised, by the level factory.
 */
public abstract class Level3 {

	/**
	 * Created before current, which is safe because CurrentLevel reads current only when getValue
	 * runs.
	 */
	public static final CurrentLevel defaultInstance = new CurrentLevel(null);
	public static final Level3 current = LevelFactory.instance.createLevel();
	
	public abstract int getValue();

	/** Delegates to {@link #current}. */
	public static final class CurrentLevel extends Level3 implements Serializable {
		/**
		 * The marker argument is ignored.
		 */
		public CurrentLevel(ViewModelOwner marker) {}

		@Override
		public int getValue() {
			return current.getValue();
		}
	}
	
	
}
