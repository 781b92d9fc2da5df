/*
 * A view model with no fields or methods of its own.
 */
package org.talvalio.instructor_9th.ui.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {}
