/*
 * Receives the checked state a row reports, with that row's entity id.
 */
package app.privovan;

public interface PrivoVanItemListener {
	void onItemChecked(boolean isChecked, String chapterId);
}
