/*
 * Declares no members of its own, so all of its behaviour comes from CommonViewModel.
 */
package kr.co.bratavex.omb.view.guide;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class GuideViewModel extends CommonViewModel {
}
