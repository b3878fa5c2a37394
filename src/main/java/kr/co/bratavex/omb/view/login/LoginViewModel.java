/*
 * Declares no members of its own and inherits everything from CommonViewModel.
 */
package kr.co.bratavex.omb.view.login;

import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class LoginViewModel extends CommonViewModel
{
}
