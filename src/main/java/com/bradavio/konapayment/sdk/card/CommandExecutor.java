package com.bradavio.konapayment.sdk.card;

/**
 * Runs a card's commands one at a time.
 */
public class CommandExecutor {
    private static final CommandExecutor INSTANCE = new CommandExecutor();

    private CommandExecutor() {
    }

    public static CommandExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized byte[] execute(Command command, byte[] commandApdu, TransactionCard transactionCard,
            StateHolder stateHolder) {
        return command.execute(commandApdu, transactionCard, stateHolder);
    }
}
