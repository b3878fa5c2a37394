/*
 * Binder stub that answers remote run calls with the boolean returned by the static AppIron call.
 */
package ai.sec.obf;

import com.barun.appiron.android.AppIron;
import com.barun.appiron.android.service.AppIronService;
import com.barun.appiron.android.service.IAppIronService;

public class AppIronBinder extends IAppIronService.Stub {

    public final AppIronService service;

    public AppIronBinder(AppIronService service) {
        this.service = service;
    }

    @Override
    public boolean run() {
        return AppIron.IIIIIiIiii();
    }
}
