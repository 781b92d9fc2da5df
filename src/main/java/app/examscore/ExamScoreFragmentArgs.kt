/*
 * Holds the navigation argument array of exam score records and rebuilds it from a Bundle,
 * throwing when the key is absent or its value is null.
 */
package app.examscore

import android.os.Bundle
import androidx.navigation.NavArgs
import org.talvalio.instructor_9th.data.model.ExamScoreDTO

data class ExamScoreFragmentArgs(
    @JvmField val userInputList: Array<ExamScoreDTO>
) : NavArgs {
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamScoreFragmentArgs {
            // Set before reading so the parcelable array can resolve the ExamScoreDTO class.
            bundle.classLoader = ExamScoreFragmentArgs::class.java.classLoader
            val userInputList: Array<ExamScoreDTO>?
            if (bundle.containsKey("userInputList")) {
                // Each element is cast to ExamScoreDTO, so an element of another type throws
                // ClassCastException.
                userInputList = bundle.getParcelableArray("userInputList")?.map { it as ExamScoreDTO }?.toTypedArray()
                if (userInputList == null) {
                    throw IllegalArgumentException("Argument \"userInputList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userInputList\" is missing and does not have an android:defaultValue")
            }
            return ExamScoreFragmentArgs(userInputList)
        }
    }
}
