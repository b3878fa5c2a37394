package kr.co.bratavex.omb.view.pin;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

/** The view model type the PIN registration screen's binding takes; the screen hands it a PinViewModel. */
public class PinRegViewModel extends CommonViewModel {
}
