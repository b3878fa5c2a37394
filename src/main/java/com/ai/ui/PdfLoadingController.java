package com.ai.ui;

import kr.co.bratavex.omb.view.pdf.PdfViewModel;

/**************************************************
 * [클래스명] PdfLoadingController
 * 
 ***************************************************/
public class PdfLoadingController implements TextCallback {
		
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
		public PdfLoadingController(PdfViewModel viewModel) {
			this.viewModel = viewModel;
		}
		
	}
