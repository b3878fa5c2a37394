/*
 * Has an empty body, so it relies entirely on CommonViewModel.
 */
package kr.co.bratavex.omb.view.login.pay;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class PayLoginViewModel extends CommonViewModel {

}
