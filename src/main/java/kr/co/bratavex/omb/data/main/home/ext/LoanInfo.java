/*
 * Holds three link Strings as public fields with getters and setters; nothing validates them, so a
 * null or malformed value reaches whoever reads it unchanged.
 */
package kr.co.bratavex.omb.data.main.home.ext;

public class LoanInfo {

    public String elecContUrl;
    public String loanSafeInqUrl;
    public String onDocUrl;

    public void setOnDocUrl(String onDocUrl) {
        this.onDocUrl = onDocUrl;
    }

    public String getElecContUrl() {
        return elecContUrl;
    }

    public void setElecContUrl(String elecContUrl) {
        this.elecContUrl = elecContUrl;
    }

    public void setLoanSafeInqUrl(String loanSafeInqUrl) {
        this.loanSafeInqUrl = loanSafeInqUrl;
    }

    public String getLoanSafeInqUrl() {
        return loanSafeInqUrl;
    }

    public String getOnDocUrl() {
        return onDocUrl;
    }
}
