package kr.co.bratavex.omb.view.pdf;

import com.ai.ui.TextCallback;

/**************************************************
 * [클래스명] PdfWebViewListener
 * 
 ***************************************************/
public class PdfWebViewListener implements TextCallback {
		
		@Override
		public void onResult(String pdfUrl)
		{
			viewModel.isShowLoading.postValue(true);
			// PDF 로딩 타이머 설정
			if(!viewModel.isPageTimerStart){
				viewModel.isPageTimerStart = true;
				viewModel.countDownTimer = new PageTimer2(this, 20000L, 500L);
				viewModel.countDownTimer.start();
			}
		}
		
		@Override
		public void onError(String errorMsg)
		{
		}
		
		@Override
		public void onCancel(String cancelMsg)
		{
			viewModel.isShowLoading.postValue(false);
			
			// 페이지 타이머 종료
			if(viewModel.isPageTimerStart){
				viewModel.isPageTimerStart = false;
				viewModel.countDownTimer.cancel();
			}
		}
		public final PdfViewModel viewModel;
		public PdfWebViewListener(PdfViewModel viewModel) {
			this.viewModel = viewModel;
		}
		
	}
