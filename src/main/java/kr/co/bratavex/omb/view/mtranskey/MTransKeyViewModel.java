/*
 * Adds nothing of its own, so its behaviour comes entirely from CommonViewModel.
 */
package kr.co.bratavex.omb.view.mtranskey;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class MTransKeyViewModel extends CommonViewModel {
}
