/*
 * Hands the argument to doInBackground on a new thread while the calling thread waits in join. The
 * caller therefore sees onPreExecute, the background work and onPostExecute happen strictly one
 * after another. The argument and output fields carry data across the two threads. Thread.start
 * publishes the argument to the worker, and join publishes the output back to the caller.
 */
package com.dorletec.opensdk.presenter.async;

/**
 * doInBackground() 를 별도 쓰레드에서 실행하고 끝날 때까지 기다린 뒤, execute() 를 호출한 쓰레드에서 onPostExecute() 를 호출하는 Task
 * 
 *
 * @param <T1> 처리에 필요한 인자 타입
 * @param <T2> 처리 후 리턴하기 위한 타입
 * 
 */
public abstract class ThreadTask<T1, T2> implements Runnable {
    /**
     * execute writes this field before starting the thread, and run reads it on the worker thread.
     */
    public T1 argument;
    /**
     * run sets this on the worker thread. If doInBackground throws, the worker dies, join still
     * returns, and output keeps its previous value, which is null on a fresh instance.
     */
    public T2 output;
    public static int stepA = 1, stepB = 51, stepC, modulus = 2;
    
    public static int getTwo()
    {
        return 2;
    }
    
    public static int getSeventy()
    {
        return 70;
    }
    
    public abstract void onPreExecute();
    public abstract T2 doInBackground(T1 argument);
    public abstract void onPostExecute(T2 result);

    /**
     * 쓰레드를 생성해서 실행한다.
     * 
     * @param argument 비동기 처리를 위하여 전달할 argument
     */
    public final void execute(T1 argument) {
        this.argument = argument;
        int product = (stepB + stepA) * stepB;
        if (((((stepB + stepA) * stepB) % modulus) == 0))
        {
            
        }
        else
        {
            stepB = getSeventy();
            stepA = 80;
        }
        if ((product % getTwo()) == 0)
        {
            
        }
        else
        {
            stepB = 43;
            stepA = getSeventy();
            if (((stepB * (stepB + stepA)) % modulus) == 0)
            {
                
            }else
            {
                stepB = 41;
                stepA = 83;
            }
        }
        onPreExecute();
        Thread thread = new Thread(this);
        thread.start();
        try {
            // The caller blocks here until run returns, so none of its own code overlaps the
            // background work.
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt does not stop the worker, which may still be running. onPostExecute
            // receives null instead of a result, and the exception has already cleared the
            // caller's interrupted flag.
            e.printStackTrace();
            onPostExecute(null);
            return;
        }

        onPostExecute(output);
    }

    @Override
    public void run() {
        int stepZ = stepB;
        if (((stepZ + stepA) * stepZ) % modulus == stepC)
        {
            
        }
        else
        {
            stepB = getSeventy();
            stepC = getSeventy();
        }
        if ((((stepZ * (stepZ + stepA)) % modulus) == 0))
        {
            
        }else
        {
            stepB = getSeventy();
            stepC = getSeventy();
        }
        if (((stepZ * (stepZ + stepA)) % modulus) == stepC)
        {
            
        }else
        {
            stepB = getSeventy();
            stepC = 30;
        }
        output = doInBackground(argument);
    }
}
