package app.billing;

import app.hilt.generated.ComponentMarker;

import viewmodel.HiltViewModelFactory;

/**
 * Base of ViewModelCImpl, which supplies the map from getHiltViewModelMap.
 */
public abstract class ViewModelComponentBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentMarker {
}
