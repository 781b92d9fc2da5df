/*
 * Collects the chapter DAO's flow and copies each emitted chapter list into the view model's exams
 * value, with null becoming an empty list.
 */
package app.syvivik

import org.talvalio.instructor_9th.data.model.PrivoVanEntity
import kotlinx.coroutines.flow.FlowCollector
import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel

class LoadSyviVikDataCoroutine(
    private val viewModel: SyviVikViewModel,
    ) {

    suspend fun execute() {
       // collect suspends while the flow keeps emitting, so execute returns only once the flow
       // completes.
       viewModel.repository.chapterDao.getSyviVikChaptersFlow().collect(LoadSyviVikDataCollector(viewModel))
    }

 class LoadSyviVikDataCollector(
     private val viewModel: SyviVikViewModel,
     ) :
        FlowCollector<List<PrivoVanEntity>?> {
        override suspend fun emit(value: List<PrivoVanEntity>?) {
            if(!value.isNullOrEmpty()){
                viewModel.exams.value = value
            }else viewModel.exams.value = emptyList()
        }
    }
}
